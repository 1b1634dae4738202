package data;

/**
 * A source of data that a binder is built over.
 */
public interface DataSource {
}
