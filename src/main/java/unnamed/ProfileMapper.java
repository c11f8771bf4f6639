/*
 * Builds a presentation profile from a server response by copying each field of the response's
 * account detail into a new ProfileModel.PresentationModel, one getter to one setter. The copy can
 * be full or partial. A failure on any line stops the copying, and the model is returned with only
 * the fields set before that line.
 */
package unnamed;

import com.rentatro.njezpass.entities.userprofile.ProfileModel;

public abstract class ProfileMapper {
   public static ProfileModel.PresentationModel toPresentationModel(ProfileModel.Response response) {
      // PresentationModel is an inner class of ProfileModel, so a ProfileModel instance is created
      // here only to serve as its enclosing object.
      ProfileModel.PresentationModel model = (new ProfileModel()).new PresentationModel();

      // If response or its account detail is null, the first getter throws at once, and the model
      // comes back without any setter having been called.
      try {
         model.setAccountClosingDate(response.getAccountDetail().getAccountClosingDate());
         model.setAccountNumber(response.getAccountDetail().getAccountNumber());
         model.setAccountOpeningDate(response.getAccountDetail().getAccountOpeningDate());
         model.setCurrentBalance(response.getAccountDetail().getCurrentBalance());
         model.setBalancePPTL(response.getAccountDetail().getBalancePPTL());
         // Order matters when a call fails partway. For example, if getCommuterTripList threw, the
         // five fields above would be set and everything from commuter trips onward would be
         // missing.
         model.setCommuterTripList(response.getAccountDetail().getCommuterTripList());
         model.setMessageCount(response.getAccountDetail().getMessageCount());
         model.setCurrentMax(response.getAccountDetail().getCurrentMax());
         model.setEmailAddress(response.getAccountDetail().getEmailAddress());
         model.setEmailTemp(response.getAccountDetail().getEmailTemp());
         model.setFullName(response.getAccountDetail().getFullName());
         model.setLastReplenishedDate(response.getAccountDetail().getLastReplenishedDate());
         model.setNoOfTags(response.getAccountDetail().getNoOfTags());
         model.setNoOfVehicles(response.getAccountDetail().getNoOfVehicles());
         model.setNoOfActiveVehicles(response.getAccountDetail().getNoOfActiveVehicles());
         model.setOpenViolCount(response.getAccountDetail().getOpenViolCount());
         model.setPhoneNumberCell(response.getAccountDetail().getPhoneNumberCell());
         model.setPhoneNumberWork(response.getAccountDetail().getPhoneNumberWork());
         model.setPostpaidBalance(response.getAccountDetail().getPostpaidBalance());
         model.setPrepaidTools(response.getAccountDetail().getPrepaidTools());
         model.setRebillPayType(response.getAccountDetail().getRebillPayType());
         model.setReplenishedAmount(response.getAccountDetail().getReplenishedAmount());
         model.setReplenishedThreshold(response.getAccountDetail().getReplenishedThreshold());
         model.setTollTxList(response.getAccountDetail().getTollTxList());
         // The getter is getViolationsList but the setter is setViolationList; the pairing here is
         // by meaning, not by identical name.
         model.setViolationList(response.getAccountDetail().getViolationsList());
         // setVolationsBalance and getVolationsBalance share that spelling, so the value maps
         // straight across.
         model.setVolationsBalance(response.getAccountDetail().getVolationsBalance());
         model.setZipCode(response.getAccountDetail().getZipCode());
         model.setAddressLine1(response.getAccountDetail().getAddressLine1());
         model.setAddressLine2(response.getAccountDetail().getAddressLine2());
         model.setCity(response.getAccountDetail().getCity());
         model.setState(response.getAccountDetail().getState());
         model.setCountry(response.getAccountDetail().getCountry());
         model.setUsername(response.getAccountDetail().getUsername());
         model.setChallengeQuestion(response.getAccountDetail().getChallengeQuestion());
         model.setChallengeSecQuestion(response.getAccountDetail().getChallengeSecQuestion());
         model.setChallengeAnswer(response.getAccountDetail().getChallengeAnswer());
         model.setFirstName(response.getAccountDetail().getFirstName());
         model.setLastName(response.getAccountDetail().getLastName());
         model.setSecondaryUserFirstName(response.getAccountDetail().getSecondaryUserFirstName());
         model.setSecondaryUserLastName(response.getAccountDetail().getSecondaryUserLastName());
         model.setAutoPayFlag(response.getAccountDetail().getAutoPayFlag());
         model.setChargeBackFlag(response.getAccountDetail().getChargeBackFlag());
         model.setAchChargeBackFlag(response.getAccountDetail().getAchChargeBackFlag());
         model.setCbMessageList(response.getAccountDetail().getCbMessageList());
         model.setViolResolutionPlanList(response.getAccountDetail().getViolResolutionPlanList());
         model.setVrpPlanFlag(response.getAccountDetail().getVrpPlanFlag());
         model.setVrpPlanReminderMsg(response.getAccountDetail().getVrpPlanReminderMsg());
         model.setViolationTollsAmount(response.getAccountDetail().getViolationTollsAmount());
         model.setViolationFeesAmount(response.getAccountDetail().getViolationFeesAmount());
         model.setTotalViolationTollAndFeeAmount(response.getAccountDetail().getTotalViolationTollAndFeeAmount());
         model.setNsfLock(response.getAccountDetail().getNsfLock());
         model.setDeclinedTxnsFlag(response.getAccountDetail().getDeclinedTxnsFlag());
         model.setAccountAsvLockEnabled(response.getAccountDetail().getAccountAsvLockEnabled());
         return model;
      } catch (Exception e) {
         // The failure is only printed. Callers get a model back either way and cannot tell a
         // partial copy from a full one; Errors are not caught.
         e.printStackTrace();
         return model;
      }
   }
}
