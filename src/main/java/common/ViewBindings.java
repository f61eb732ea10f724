package common;

import androidx.lifecycle.Observer;

/**
 * Base of the screens' observers: onChanged receives an Event's content, not the Event.
 */
public abstract class ViewBindings implements Observer<Object> {
    @Override
    public abstract void onChanged(Object content);

    public static void throwUninitializedProperty(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }
}
