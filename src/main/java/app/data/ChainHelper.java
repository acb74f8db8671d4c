package app.data;

import observables.ObservableChain;

public final class ChainHelper {
    /**
     * Maps each item through an ActionFunction bound to this repository and index.
     */
    public static ObservableChain mapItem(AuthRepository $this,
                                                int index, ObservableChain chain) {
        ObservableChain mapped = chain.map(new ActionFunction(
                $this, index));
        return mapped;
    }
}
