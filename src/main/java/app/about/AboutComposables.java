/*
 * Holds the about screen's composable lambdas as static singletons, each wrapping a ComposableSlot
 * or SettingsSectionLambda whose integer picks the content it draws. composableLambdaInstance
 * gives each a fixed key and is called once when the class loads, so every composition reuses the
 * same instance instead of allocating a new lambda.
 */
package app.about;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.schedule.ui.SettingsSectionLambda;
import app.screens.ComposableSlot;

/**
 * Composable singletons of the about screen: the team section's expanded content (the member cards) and the
 * three link cards' headline, supporting text and leading icon (GitHub, the group number, sponsoring).
 */
public final class AboutComposables {
    private AboutComposables() {
    }

    /**
     * Each field has its own key, one after another; a new entry takes a key not used here.
     */
    public static final ComposableLambda expandedContent = ComposableLambdaKt.composableLambdaInstance(-1190341520, false, new ComposableSlot(20));
    /**
     * Each card gets three fields, for the headline, supporting text and leading icon of its list
     * item.
     */
    public static final ComposableLambda firstCardHeadline = ComposableLambdaKt.composableLambdaInstance(-1190341521, false, new SettingsSectionLambda(3));
    public static final ComposableLambda firstCardSupporting = ComposableLambdaKt.composableLambdaInstance(-1190341522, false, new SettingsSectionLambda(4));
    public static final ComposableLambda firstCardLeading = ComposableLambdaKt.composableLambdaInstance(-1190341523, false, new SettingsSectionLambda(5));
    public static final ComposableLambda secondCardHeadline = ComposableLambdaKt.composableLambdaInstance(-1190341524, false, new SettingsSectionLambda(2));
    public static final ComposableLambda secondCardSupporting = ComposableLambdaKt.composableLambdaInstance(-1190341525, false, new SettingsSectionLambda(6));
    public static final ComposableLambda secondCardLeading = ComposableLambdaKt.composableLambdaInstance(-1190341526, false, new SettingsSectionLambda(7));
    public static final ComposableLambda thirdCardHeadline = ComposableLambdaKt.composableLambdaInstance(-1190341527, false, new SettingsSectionLambda(8));
    public static final ComposableLambda thirdCardSupporting = ComposableLambdaKt.composableLambdaInstance(-1190341528, false, new SettingsSectionLambda(9));
    public static final ComposableLambda thirdCardLeading = ComposableLambdaKt.composableLambdaInstance(-1190341529, false, new SettingsSectionLambda(10));
}
