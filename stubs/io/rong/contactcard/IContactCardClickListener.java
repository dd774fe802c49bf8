// Stand-in for RongCloud IM's IContactCardClickListener: a tap on a contact card in a chat.
package io.rong.contactcard;

import android.view.View;

import io.rong.contactcard.message.ContactMessage;

public interface IContactCardClickListener {
    void onContactCardClick(View view, ContactMessage message);
}
