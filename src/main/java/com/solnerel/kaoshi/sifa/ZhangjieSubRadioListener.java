/*
 * Reacts to the two radio buttons on Page_ZhangjieSLSub. It picks a start title id from the page's
 * subject and reloads the groups for it. It loads the first group's children when any groups
 * exist, then resets the group selection to row 0 before both adapters redraw.
 */
package com.solnerel.kaoshi.sifa;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class ZhangjieSubRadioListener implements RadioGroup.OnCheckedChangeListener {
    private final RadioButton evenButton;
    final Page_ZhangjieSLSub page;
    private final RadioButton oddButton;

    ZhangjieSubRadioListener(Page_ZhangjieSLSub page, RadioButton pRadioButton_even,
                             RadioButton pRadioButton_odd) {
        this.page = page;
        this.evenButton = pRadioButton_even;
        this.oddButton = pRadioButton_odd;
    }

    public void onCheckedChanged(RadioGroup pRadioGroup,
                                  int pCheckedId) {

        // Each subject owns two consecutive ids: the even button gives 2*(subject-1)+2 and the odd
        // button gives 2*(subject-1)+1. For subject 3 these are 6 and 5.
        if (pCheckedId == this.evenButton.getId()) {
            /*检测偶数站表选中*/
            page.startTitleId = 2 * (page.subject - 1) + 2;
        } else if (pCheckedId == this.oddButton.getId()) {
            /*检测奇数站表选中*/
            page.startTitleId = 2 * (page.subject - 1) + 1;
        } else {
            // Any other checked id, such as -1 when the group is cleared, leaves the lists
            // unchanged.
            return;
        }

        page.loadGroups(page.startTitleId);

        // Skipped when the group list is empty, since there is then no row 0 to load children for.
        if (page.groups.size() > 0) {

            page.loadChildren(0);
        }

        // Reset even when the list is empty, so an index from the previous list is not
        // highlighted.
        page.groupAdapter.setSelectedIndex(0);

        page.groupAdapter.notifyDataSetChanged();
        page.childAdapter.notifyDataSetChanged();
    }
}
