package unnamed;

import android.content.DialogInterface;

import com.rentatro.njezpass.entities.notification.ReadDeleteNotificationsModel;

/**
 * Delete on the "delete this notification?" confirmation: sends dismissAlert for the message's
 * cscLookUpKey; the row goes when the server confirms (NotificationFragment.onRetry).
 */
public final class NotificationDeleteAction implements ConfirmCallback {
    public final NotificationFragment fragment;
    public final int position;
    public final String cscLookUpKey;

    public NotificationDeleteAction(NotificationFragment fragment, int position, String cscLookUpKey) {
        this.fragment = fragment;
        this.position = position;
        this.cscLookUpKey = cscLookUpKey;
    }

    @Override
    public void onDialogClick(DialogInterface dialog) {
        dialog.dismiss();
        AlertPresenterHolder presenter = fragment.getPresenter();
        String serviceId = AppConfig.serviceId;
        if (presenter == null || serviceId == null) {
            return;
        }
        fragment.setSelectedPosition(position);
        fragment.showProgressDialog();
        RemoteAlertRepository repository = new RemoteAlertRepository();
        repository.binder = presenter.getBinder();
        ReadDeleteNotificationsModel.Request request = new ReadDeleteNotificationsModel.Request(serviceId, cscLookUpKey);
        request.setAction("dismissAlert");
        repository.deleteNotifications(request);
    }
}
