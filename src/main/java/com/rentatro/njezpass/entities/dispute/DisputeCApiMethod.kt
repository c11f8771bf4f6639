package com.rentatro.njezpass.entities.dispute

/**
 * Names of the APIService methods of the scenario-C and prepaid-balance dispute steps. Callers
 * pass one of these to ApiClientBase, which looks the method up by this name and the request
 * class, so each value must stay exactly the APIService method name.
 */
object DisputeCApiMethod {
    val violationDisputeCHomeStep4 = "ViolationDisputeCHomeStep4"
    val violationDisputeCHomeStep5 = "ViolationDisputeCHomeStep5"
    val violationDisputeCAwayStep2 = "ViolationDisputeCAwayStep2"
    val invoiceDisputeCHomeStep1 = "InvoiceDisputeCHomeStep1"
    val invoiceDisputeCHomeStep2 = "InvoiceDisputeCHomeStep2"
    val invoiceDisputeCHomeStep3 = "InvoiceDisputeCHomeStep3"
    val invoiceDisputeCHomeStep4 = "InvoiceDisputeCHomeStep4"
    val invoiceDisputeCHomeStep5 = "InvoiceDisputeCHomeStep5"
    val invoiceDisputeCAwayStep2 = "InvoiceDisputeCAwayStep2"
    val disputeUsingPptlBalance = "DisputeUsingPptlBalance"
    val accDisputeUsingPptlBalance = "acctDisputeUsingPptlBalance"
    val disputeUsingPptlBalanceLogin = "DisputeUsingPptlBalanceLogin"
    val disputeUsingPptlBalanceConfirmationScenario2 = "DisputeUsingPptlBalanceConfirmationScenario2"
    val disputeUsingPptlBalanceConfirmationScenario3 = "DisputeUsingPptlBalanceConfirmationScenario3"
    val disputeUsingPptlBalanceConfirmationScenario4 = "DisputeUsingPptlBalanceConfirmationScenario4"
}
