// Stand-in for RongCloud IMKit's ContactListComponent: the contact list of the kit's user and group pages (the app opens none of those pages: an empty frame).
package io.rong.imkit.usermanage.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ContactListComponent extends FrameLayout {
    public ContactListComponent(Context context) {
        super(context);
    }

    public ContactListComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
