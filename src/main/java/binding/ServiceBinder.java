package binding;

import data.DataSource;

/**
 * Binds the service side to its data source.
 */
public final class ServiceBinder {
    public final DataSource source;

    public ServiceBinder(DataSource source) {
        this.source = source;
    }
}
