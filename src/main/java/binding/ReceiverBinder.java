package binding;

import data.DataSource;

/**
 * Binds the receiver side to its data source.
 */
public final class ReceiverBinder {
    public final DataSource source;

    public ReceiverBinder(DataSource source) {
        this.source = source;
    }
}
