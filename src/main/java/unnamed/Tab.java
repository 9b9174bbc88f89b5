/*
 * Mutable holder for one tab's position, owning TabLayout, title, view, item view and id.
 */
package unnamed;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class Tab {
    public int position;
    public TabLayout tabLayout;
    public CharSequence title;
    public View view;
    public TabItemView tabCallback;
    public int id;
}
