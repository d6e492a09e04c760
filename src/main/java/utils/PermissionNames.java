/*
 * Holds the two permission names as constants; nothing here checks the SDK level.
 */
package utils;

import android.Manifest;

/**
 * The permission that opens the user's pictures: media from SDK 33 on, storage before.
 */
public final class PermissionNames {
    public static final String mediaPermission = Manifest.permission.READ_MEDIA_IMAGES;
    public static final String storagePermission = Manifest.permission.READ_EXTERNAL_STORAGE;
}
