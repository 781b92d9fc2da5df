package app.common;

/**
 * A version made of a major, a minor and a patch component.
 */
public final class Version implements Comparable<Version> {
    /**
     * Code 0x01060A, i.e. 65536 + 6*256 + 10 = 67082.
     */
    public static final Version DEFAULT_VERSION = new Version(1, 6, 10);

    /** Major version component */
    public final int major;

    /** Minor version component */
    public final int minor;

    /** Patch version component */
    public final int patch;

    /** Consolidated number representation of this version: 0x00maminpa */
    public final int code;

    /**
     * Creates a version instance.
     *
     * @param major the major version component. Must be in range [0; 255].
     * @param minor the minor version component. Must be in range [0; 255].
     * @param patch the patch version component. Must be in range [0; 255].
     */
    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        // Each component must fit in one byte so the three fields of code never overlap; a minor
        // of 256 would spill into the major byte.
        boolean isCorrectVersion = major >= 0 && major < 256
                && minor >= 0 && minor < 256
                && patch >= 0 && patch < 256;
        // The fields are assigned before this check, but a throw discards the instance, so no
        // out-of-range Version is ever visible.
        if (!isCorrectVersion) {
            throw new IllegalArgumentException("Version components are out of range: " + major + "." + minor + "." + patch);
        }

        code = (major << 16) + (minor << 8) + patch;
    }

    /** String representation of the version: major.minor.patch */
    @Override
    public String toString() {
        return major + "." + minor + "." + patch;
    }

    @Override
    public int compareTo(Version other) {
        // Codes lie in [0; 0xFFFFFF], so this subtraction cannot overflow and its sign orders
        // major, then minor, then patch.
        return code - other.code;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        Version version = other instanceof Version ? (Version) other : null;
        if (version == null) {
            return false;
        }
        // Equality and hashCode both use code only, so they always agree.
        return code == version.code;
    }

    @Override
    public int hashCode() {
        return code;
    }
}
