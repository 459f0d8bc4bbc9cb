package app.schedule.ui;

import androidx.compose.foundation.layout.FillElement;

import app.db.LessonTimeTemplate;

import java.util.List;

/**
 * Renders one lazy-list row per template; the index passed in must be a valid position in items or
 * the list lookup throws.
 */
public final class LazyItemContent implements r7.g_2 {
    public final List items;
    public final c.h_2 handler;
    public final y0.a1_2 selectedTab;
    public final y0.a1_2 showDetail;
    public final y0.a1_2 showMenu;
    public final y0.a1_2 showHeader;
    public final y0.a1_2 showFooter;

    public LazyItemContent(List list, c.h_2 launcher, y0.a1_2 selectedTab, y0.a1_2 showDetail, y0.a1_2 showMenu, y0.a1_2 showHeader, y0.a1_2 showFooter) {
        this.items = list;
        this.handler = launcher;
        this.selectedTab = selectedTab;
        this.showDetail = showDetail;
        this.showMenu = showMenu;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
    }

    @Override
    public final Object a(Object p0, Object p1, Object p2, Object p3) {
        androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) p0;
        int index = ((Number) p1).intValue();
        y0.o_2 composeScope = (y0.o_2) p2;
        int changed = ((Number) p3).intValue();
        int dirty;
        // When the caller has not already said whether the item scope changed, ask the composer
        // and record 4 for changed or 2 for unchanged.
        if ((changed & 6) == 0) {
            dirty = (((y0.s_2) composeScope).f(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The same check for the index uses the next two bits: 32 for changed, 16 for unchanged.
        if ((changed & 48) == 0) {
            dirty |= ((y0.s_2) composeScope).d(index) ? 32 : 16;
        }
        // Masking with 147 keeps the force bit and both change groups; 146 means both arguments
        // are unchanged with no force, so the row may be skipped.
        boolean shouldCompose = (dirty & 147) != 146;
        y0.s_2 composer = (y0.s_2) composeScope;
        if (composer.N(dirty & 1, shouldCompose)) {
            LessonTimeTemplate template = (LessonTimeTemplate) this.items.get(index);
            // Open and close this group as a pair; dropping either call unbalances the composer's
            // group stack.
            composer.X(-1207205340);
            FillElement fillModifier = androidx.compose.foundation.layout.d_2.a;
            TemplateItemContent itemContent = new TemplateItemContent(template, this.handler, this.selectedTab, this.showDetail, this.showMenu, this.showHeader, this.showFooter);
            u0.t0_2.e(fillModifier, null, null, null, g1.g_2.d(2027774885, itemContent, composer), composer, 24582);
            composer.p(false);
        } else {
            // Skipping reuses the previous output for this row.
            composer.Q();
        }
        return d7.b0_2.a;
    }
}
