package app.models;

/**
 * One media folder in the folder list: its icon drawable and its name.
 */
public final class FolderInfo {

    public final int image;
    public final String name;

    public FolderInfo(int image, String name) {
        this.image = image;
        this.name = name;
    }
}
