package unnamed;

public enum FocusState {
    Focused,
    UnfocusedEmpty,
    UnfocusedNotEmpty;

    /**
     * Each call returns a new array in declaration order, so callers may change it freely.
     */
    public static final FocusState[] allValues() {
        return new FocusState[]{Focused, UnfocusedEmpty, UnfocusedNotEmpty};
    }
}
