/*
 * Composes one item of a lazy list of lesson time templates as a full-width elevated card. The
 * lazy list calls invoke with the item scope, the index, the composer and the changed flags. The
 * index picks the template from items. The card's content is a TemplateItemContent that shares the
 * launcher and the five states held here.
 */
package app.schedule.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.Modifier;
import app.ui2.Material3Calls;

import app.db.LessonTimeTemplate;

import java.util.List;

public final class LazyItemContent implements Function4 {
    public final List items;
    public final ManagedActivityResultLauncher handler;
    public final MutableState selectedTab;
    public final MutableState showDetail;
    public final MutableState showMenu;
    public final MutableState showHeader;
    public final MutableState showFooter;

    public LazyItemContent(List list, ManagedActivityResultLauncher launcher, MutableState selectedTab, MutableState showDetail, MutableState showMenu, MutableState showHeader, MutableState showFooter) {
        this.items = list;
        this.handler = launcher;
        this.selectedTab = selectedTab;
        this.showDetail = showDetail;
        this.showMenu = showMenu;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        LazyItemScope itemScope = (LazyItemScope) p0;
        int index = ((Number) p1).intValue();
        Composer composeScope = (Composer) p2;
        int changed = ((Number) p3).intValue();
        int dirty;
        // When bits 6 of changed are clear, the scope is compared with the last composition,
        // giving 4 if it changed and 2 if not; the index check below does the same with 32 and 16.
        if ((changed & 6) == 0) {
            dirty = (((Composer) composeScope).changed(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((Composer) composeScope).changed(index) ? 32 : 16;
        }
        // Example: an unchanged scope and index give 2 and 16; with bit 128 set and bit 0 clear in
        // changed, dirty & 147 equals 146 and the card is skipped.
        boolean shouldCompose = (dirty & 147) != 146;
        Composer composer = (Composer) composeScope;
        if (composer.shouldExecute(shouldCompose, dirty & 1)) {
            // index must lie within items, and the element there must be a LessonTimeTemplate or
            // the cast fails.
            LessonTimeTemplate template = (LessonTimeTemplate) this.items.get(index);
            composer.startReplaceGroup(-1207205340);
            Modifier fillModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            TemplateItemContent itemContent = new TemplateItemContent(template, this.handler, this.selectedTab, this.showDetail, this.showMenu, this.showHeader, this.showFooter);
            Material3Calls.elevatedCard(fillModifier, null, null, null, ComposableLambdaKt.rememberComposableLambda(2027774885, true, itemContent, composer, 54), composer, 24582);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
