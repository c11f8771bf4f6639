/*
 * Callback that receives a named setting together with its new boolean value.
 */
package unnamed;

public interface BooleanSettingListener {
    void onValueChanged(String str, boolean z);
}
