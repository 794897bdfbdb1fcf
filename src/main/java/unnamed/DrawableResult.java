/*
 * Immutable result of a successful image load, bundling the drawable with the request that
 * produced it, the data source, the memory and disk cache keys, and two flags. getDrawable and
 * getRequest serve two of those fields through the ImageLoadResult supertype. equals and hashCode
 * both cover all seven fields, so results with equal values compare equal and hash alike in hashed
 * collections.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import coil.memory.MemoryCache;

public final class DrawableResult extends ImageLoadResult {
    public final Drawable drawable;
    public final ImageLoadRequest request;
    public final DataSource dataSource;
    public final MemoryCache.Key memoryCacheKey;
    public final String diskCacheKey;
    public final boolean isSampled;
    public final boolean isPlaceholderCached;

    public DrawableResult(Drawable drawable, ImageLoadRequest request, DataSource dataSource, MemoryCache.Key memoryCacheKey, String diskCacheKey, boolean isSampled, boolean isPlaceholderCached) {
        this.drawable = drawable;
        this.request = request;
        this.dataSource = dataSource;
        this.memoryCacheKey = memoryCacheKey;
        this.diskCacheKey = diskCacheKey;
        this.isSampled = isSampled;
        this.isPlaceholderCached = isPlaceholderCached;
    }

    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public final ImageLoadRequest getRequest() {
        return this.request;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof DrawableResult) {
            DrawableResult other = (DrawableResult) o;
            // dataSource is compared by reference, while the other object fields go through
            // ObjectChecks.areEqual.
            return ObjectChecks.areEqual(this.drawable, other.drawable) && ObjectChecks.areEqual(this.request, other.request) && this.dataSource == other.dataSource && ObjectChecks.areEqual(this.memoryCacheKey, other.memoryCacheKey) && ObjectChecks.areEqual(this.diskCacheKey, other.diskCacheKey) && this.isSampled == other.isSampled && this.isPlaceholderCached == other.isPlaceholderCached;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int diskKeyHash = 0;
        // drawable, request and dataSource are dereferenced directly, so hashing needs them
        // non-null; the two cache keys may be null and then count as 0.
        int result = this.drawable.hashCode() * 31;
        result = (this.request.hashCode() + result) * 31;
        result = (this.dataSource.hashCode() + result) * 31;
        MemoryCache.Key key = this.memoryCacheKey;
        int keyHash;
        if (key == null) {
            keyHash = 0;
        } else {
            keyHash = key.hashCode();
        }

        String diskKey = this.diskCacheKey;
        if (diskKey != null) {
            diskKeyHash = diskKey.hashCode();
        }

        // The running value is scaled by 31 before each further field is added, the same pattern
        // used for the fields above.
        int combined = HashCodes.addBoolean(((result + keyHash) * 31 + diskKeyHash) * 31, 31, this.isSampled);
        return Boolean.hashCode(this.isPlaceholderCached) + combined;
    }
}
