package android.arch.lifecycle;

/**
 * Stand-in for the architecture components' MutableLiveData, which Maven Central does not serve:
 * it holds the latest value set.
 */
public class MutableLiveData<T> {
    private T value;

    /**
     * Unlike LiveData, no main-thread check and no observers.
     */
    public void setValue(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
