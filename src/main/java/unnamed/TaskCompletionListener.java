/*
 * Relays a finished Task into the completer: a canceled task cancels it with false, when task.g()
 * is true the result is set, and otherwise the task's exception is passed on. create wraps the
 * completer in a TaskRequest.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class TaskCompletionListener implements CompletionListener {
    public final Object completer;

    public TaskCompletionListener(Object completer) {
        this.completer = completer;
    }

    public TaskRequest create(String name, boolean z) {
        return new TaskRequest(name, (TaskSource) this.completer, z);
    }

    @Override // unnamed.CompletionListener
    public void onComplete(Task task) {
        TextFieldBase textFieldBase = (OptionalValueHolder) this.completer;
        if (((TaskResult) task).canceled) {
            textFieldBase.cancel(false);
        } else if (task.g()) {
            textFieldBase.set(task.getResult());
        } else {
            Exception exception = task.getException();
            // If getException returns null in this branch, an IllegalStateException is thrown
            // instead.
            if (exception == null) {
                throw new IllegalStateException();
            }
            textFieldBase.setException(exception);
        }
    }
}
