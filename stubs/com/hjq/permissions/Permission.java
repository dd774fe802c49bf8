// Stand-in for XXPermissions' Permission names (com.hjq.permissions.Permission): the one the app names.
package com.hjq.permissions;

import android.Manifest;

public final class Permission {
    public static final String RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;

    private Permission() {
    }
}
