/*
 * Picks a Material 3 color scheme and wraps the caller's content in MaterialTheme with it, all
 * inside one Compose restart group. Content first resolves its defaults: dark mode comes from the
 * configuration's uiMode and dynamic color is forced on. It then picks one of four scheme sources.
 * Dynamic color reads system color resources on API 34 and up, or a dynamic tonal palette below
 * that. Otherwise it uses one of two fixed schemes built once from ColorTokens in the static
 * initializer. Group starts and ends must stay paired on every path, and a returned recompose
 * scope re-runs Content through ThemeContentLambda.
 */
package app.theme;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.TonalPalette;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.ui2.ComposeBridgesKt;
import app.ui2.Material3Calls;

import kotlin.jvm.functions.Function2;

/**
 * All members are static: two fallback schemes created at class initialization and the composable
 * entry point that chooses between them and the dynamic schemes.
 */
public abstract class DynamicColorTheme {
    /**
     * Built once when the class initializes and shared by every call. Content uses it only when
     * dynamicColor is false and darkTheme is true.
     */
    public static final ColorScheme DarkScheme;
    /**
     * Chosen only when dynamicColor is false and darkTheme is false. Like DarkScheme, it is
     * created once and never rebuilt per composition.
     */
    public static final ColorScheme LightScheme;

    static {
        // Only a few roles get brand tokens here. Every other role is passed as 0L, and the
        // trailing int arguments go to darkColorScheme unchanged. The dark fallback uses the primary tokens.
        DarkScheme = ComposeBridgesKt.darkColorScheme(-546, 65535, ColorTokens.PrimaryColor, 0L, 0L, 0L, 0L, ColorTokens.OnPrimaryColor, 0L, 0L, 0L,
                ColorTokens.PrimaryContainerColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L);
        // The light fallback is built with lightColorScheme, the same builder as the dynamic light branches.
        // It uses the secondary tokens, not the primary ones.
        LightScheme = ComposeBridgesKt.lightColorScheme(-546, 65535, ColorTokens.SecondaryColor, 0L, 0L, 0L, 0L, ColorTokens.OnSecondaryColor, 0L, 0L, 0L,
                ColorTokens.SecondaryContainerColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L);
    }

    /**
     * composer is the active Composer and is threaded through every group call and into
     * MaterialTheme. Within this method only bits 0 and 7 of changed affect a branch, because the
     * other bits the checks look at are forced by the OR with 50.
     */
    public static final void Content(boolean darkTheme, boolean dynamicColor,
            ComposableLambda content, Composer scope, int changed) {
        Composer composer = scope;
        // Opens the restart group with a fixed key. Both the execute path and the skip path fall
        // through to endRestartGroup at the end, so an early return between them would leave the
        // group open.
        composer.startRestartGroup(835549303);
        // OR-ing 50 sets bits 1, 4 and 5. Bits 1 and 4 lie inside the 147 mask tested next, so
        // only bits 0 and 7 of changed can change that test.
        int finalChanged = changed | 50;
        // The first argument is false only when bit 7 of changed is set and bit 0 is clear. For
        // example, changed=128 gives 178, which masked with 147 is 146, so false. changed=129
        // gives 179, masked to 147, so true. changed=0 gives 50, masked to 18, so true.
        if (composer.shouldExecute((finalChanged & 147) != 146, finalChanged & 1)) {
            // Opens the defaults group. Only the resolution of darkTheme and dynamicColor happens
            // inside it, before endDefaults closes it.
            composer.startDefaults();
            // If bit 0 of changed is set and the composer does not report getDefaultsInvalid(), the caller-supplied
            // flags are kept. In every other case both parameters are overwritten.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                // Skips the remainder of the defaults group, so darkTheme and dynamicColor keep
                // the values the caller passed, including a false dynamicColor.
                composer.skipToGroupEnd();
            } else {
                // 48 is the night-mode mask of Configuration.uiMode and 32 its night-yes value.
                // For example, uiMode 33 masks to 32, so darkTheme is true. uiMode 17 masks to 16,
                // so it is false.
                darkTheme = (((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).uiMode & 48) == 32;
                // Because the defaults branch always sets this to true, DarkScheme and LightScheme
                // are reachable only when the caller's flags are kept.
                dynamicColor = true;
            }
            // Closes the defaults group opened by startDefaults(). It must come before any scheme selection.
            composer.endDefaults();
            // Assigned on each of the three branches below before MaterialTheme reads it.
            ColorScheme colorScheme;
            // dynamicColor chooses between device-derived colors and the static fallbacks. In both
            // cases darkTheme then picks the dark or light builder.
            if (dynamicColor) {
                // Each branch opens its own group with a distinct key and closes it with endReplaceGroup().
                // The three groups must stay balanced.
                composer.startReplaceGroup(-1780912112);
                // The context is read inside the replace group and serves both the resource reads
                // and the tonal palette lookup.
                Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                if (darkTheme) {
                    // The system_* color-role resources read below exist from API 34 onward. On
                    // lower versions the same roles are derived from tones of the dynamic palette
                    // instead.
                    if (Build.VERSION.SDK_INT >= 34) {
                        // read every color role straight from the system resources
                        long primary = Material3Calls.resourceColor(context, android.R.color.system_primary_dark);
                        long onPrimary = Material3Calls.resourceColor(context, android.R.color.system_on_primary_dark);
                        long primaryContainer = Material3Calls.resourceColor(context, android.R.color.system_primary_container_dark);
                        long onPrimaryContainer = Material3Calls.resourceColor(context, android.R.color.system_on_primary_container_dark);
                        // Inverse roles cross over to the opposite mode. In this dark scheme,
                        // inversePrimary reads the light primary resource.
                        long inversePrimary = Material3Calls.resourceColor(context, android.R.color.system_primary_light);
                        long secondary = Material3Calls.resourceColor(context, android.R.color.system_secondary_dark);
                        long onSecondary = Material3Calls.resourceColor(context, android.R.color.system_on_secondary_dark);
                        long secondaryContainer = Material3Calls.resourceColor(context, android.R.color.system_secondary_container_dark);
                        long onSecondaryContainer = Material3Calls.resourceColor(context, android.R.color.system_on_secondary_container_dark);
                        long tertiary = Material3Calls.resourceColor(context, android.R.color.system_tertiary_dark);
                        long onTertiary = Material3Calls.resourceColor(context, android.R.color.system_on_tertiary_dark);
                        long tertiaryContainer = Material3Calls.resourceColor(context, android.R.color.system_tertiary_container_dark);
                        long onTertiaryContainer = Material3Calls.resourceColor(context, android.R.color.system_on_tertiary_container_dark);
                        long background = Material3Calls.resourceColor(context, android.R.color.system_background_dark);
                        long onBackground = Material3Calls.resourceColor(context, android.R.color.system_on_background_dark);
                        long surface = Material3Calls.resourceColor(context, android.R.color.system_surface_dark);
                        long onSurface = Material3Calls.resourceColor(context, android.R.color.system_on_surface_dark);
                        long surfaceVariant = Material3Calls.resourceColor(context, android.R.color.system_surface_variant_dark);
                        long onSurfaceVariant = Material3Calls.resourceColor(context, android.R.color.system_on_surface_variant_dark);
                        // inverseSurface and inverseOnSurface likewise read the light surface
                        // resources, not the dark ones.
                        long inverseSurface = Material3Calls.resourceColor(context, android.R.color.system_surface_light);
                        long inverseOnSurface = Material3Calls.resourceColor(context, android.R.color.system_on_surface_light);
                        long outline = Material3Calls.resourceColor(context, android.R.color.system_outline_dark);
                        long outlineVariant = Material3Calls.resourceColor(context, android.R.color.system_outline_variant_dark);
                        // The surface bright, dim and container roles read here are API 34
                        // resources. The palette branch below approximates them with fixed
                        // neutral-variant tones.
                        long surfaceBright = Material3Calls.resourceColor(context, android.R.color.system_surface_bright_dark);
                        long surfaceDim = Material3Calls.resourceColor(context, android.R.color.system_surface_dim_dark);
                        long surfaceContainer = Material3Calls.resourceColor(context, android.R.color.system_surface_container_dark);
                        long surfaceContainerHigh = Material3Calls.resourceColor(context, android.R.color.system_surface_container_high_dark);
                        long surfaceContainerHighest = Material3Calls.resourceColor(context, android.R.color.system_surface_container_highest_dark);
                        long surfaceContainerLow = Material3Calls.resourceColor(context, android.R.color.system_surface_container_low_dark);
                        // The twelve fixed-accent roles are not stored in locals. They are read
                        // inline inside the builder call, in primary, secondary, tertiary order.
                        long surfaceContainerLowest = Material3Calls.resourceColor(context, android.R.color.system_surface_container_lowest_dark);
                        // Argument order is positional and must match darkColorScheme exactly. The twentieth
                        // color repeats primary, and the scrim slot is 0L.
                        colorScheme = ComposeBridgesKt.darkColorScheme(331350016, 0, primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
                                secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary,
                                tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface,
                                surfaceVariant, onSurfaceVariant,
                                Material3Calls.resourceColor(context, android.R.color.system_primary_dark), inverseSurface,
                                inverseOnSurface, outline, outlineVariant, 0L, surfaceBright, surfaceContainer,
                                surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow,
                                surfaceContainerLowest, surfaceDim,
                                Material3Calls.resourceColor(context, android.R.color.system_primary_fixed),
                                Material3Calls.resourceColor(context, android.R.color.system_primary_fixed_dim),
                                Material3Calls.resourceColor(context, android.R.color.system_on_primary_fixed),
                                Material3Calls.resourceColor(context, android.R.color.system_on_primary_fixed_variant),
                                Material3Calls.resourceColor(context, android.R.color.system_secondary_fixed),
                                Material3Calls.resourceColor(context, android.R.color.system_secondary_fixed_dim),
                                Material3Calls.resourceColor(context, android.R.color.system_on_secondary_fixed),
                                Material3Calls.resourceColor(context, android.R.color.system_on_secondary_fixed_variant),
                                Material3Calls.resourceColor(context, android.R.color.system_tertiary_fixed),
                                Material3Calls.resourceColor(context, android.R.color.system_tertiary_fixed_dim),
                                Material3Calls.resourceColor(context, android.R.color.system_on_tertiary_fixed),
                                Material3Calls.resourceColor(context, android.R.color.system_on_tertiary_fixed_variant));
                    } else {
                        // older versions: build the scheme from the dynamic palette
                        TonalPalette palette = Material3Calls.dynamicTonalPalette(context);
                        // Dark roles take high tones for the accent colors and low tones for the
                        // colors drawn on them. For example, primary is tone 80, onPrimary 20,
                        // primaryContainer 30 and onPrimaryContainer 90. inversePrimary takes tone
                        // 40, the light primary tone.
                        long primary = ComposeBridgesKt.primary80(palette);
                        long onPrimary = ComposeBridgesKt.primary20(palette);
                        long primaryContainer = ComposeBridgesKt.primary30(palette);
                        long onPrimaryContainer = ComposeBridgesKt.primary90(palette);
                        long inversePrimary = ComposeBridgesKt.primary40(palette);
                        long secondary = ComposeBridgesKt.secondary80(palette);
                        long onSecondary = ComposeBridgesKt.secondary20(palette);
                        long secondaryContainer = ComposeBridgesKt.secondary30(palette);
                        long onSecondaryContainer = ComposeBridgesKt.secondary90(palette);
                        long tertiary = ComposeBridgesKt.tertiary80(palette);
                        long onTertiary = ComposeBridgesKt.tertiary20(palette);
                        long tertiaryContainer = ComposeBridgesKt.tertiary30(palette);
                        long onTertiaryContainer = ComposeBridgesKt.tertiary90(palette);
                        // Neutral-variant tone 6 serves as background and is reused for the
                        // surface slot and the surfaceDim slot. onBackground, tone 90, is reused
                        // for onSurface and for the inverseSurface slot.
                        long background = ComposeBridgesKt.neutralVariant6(palette);
                        long onBackground = ComposeBridgesKt.neutralVariant90(palette);
                        long surfaceVariant = ComposeBridgesKt.neutralVariant30(palette);
                        // This follows the slot order of the API 34 call. inverseOnSurface gets
                        // tone 20 and outline tone 60, and outlineVariant reuses surfaceVariant,
                        // tone 30. The scrim slot gets tone 0. surfaceBright gets 24,
                        // surfaceContainer 12, High 17, Highest 22, Low 10 and Lowest 4. The
                        // twelve fixed-role slots take tones 90, 80, 10 and 30 of each accent
                        // palette.
                        colorScheme = ComposeBridgesKt.darkColorScheme(62914560, 0, primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
                                secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary,
                                tertiaryContainer, onTertiaryContainer, background, onBackground, background,
                                onBackground, surfaceVariant, ComposeBridgesKt.neutralVariant80(palette), primary, onBackground, ComposeBridgesKt.neutralVariant20(palette), ComposeBridgesKt.neutralVariant60(palette),
                                surfaceVariant, ComposeBridgesKt.neutralVariant0(palette), ComposeBridgesKt.neutralVariant24(palette), ComposeBridgesKt.neutralVariant12(palette), ComposeBridgesKt.neutralVariant17(palette), ComposeBridgesKt.neutralVariant22(palette), ComposeBridgesKt.neutralVariant10(palette),
                                ComposeBridgesKt.neutralVariant4(palette), background, onPrimaryContainer, primary, ComposeBridgesKt.primary10(palette), primaryContainer,
                                onSecondaryContainer, secondary, ComposeBridgesKt.secondary10(palette), secondaryContainer, onTertiaryContainer,
                                tertiary, ComposeBridgesKt.tertiary10(palette), tertiaryContainer);
                    }
                } else if (Build.VERSION.SDK_INT >= 34) {
                    // read every color role straight from the system resources
                    long primary = Material3Calls.resourceColor(context, android.R.color.system_primary_light);
                    // The light API 34 branch reads the _light variants of each role and mirrors
                    // the dark branch read for read.
                    long onPrimary = Material3Calls.resourceColor(context, android.R.color.system_on_primary_light);
                    long primaryContainer = Material3Calls.resourceColor(context, android.R.color.system_primary_container_light);
                    long onPrimaryContainer = Material3Calls.resourceColor(context, android.R.color.system_on_primary_container_light);
                    // As in the dark branch, the inverse primary crosses modes: here it reads the
                    // dark primary resource.
                    long inversePrimary = Material3Calls.resourceColor(context, android.R.color.system_primary_dark);
                    long secondary = Material3Calls.resourceColor(context, android.R.color.system_secondary_light);
                    long onSecondary = Material3Calls.resourceColor(context, android.R.color.system_on_secondary_light);
                    long secondaryContainer = Material3Calls.resourceColor(context, android.R.color.system_secondary_container_light);
                    long onSecondaryContainer = Material3Calls.resourceColor(context, android.R.color.system_on_secondary_container_light);
                    long tertiary = Material3Calls.resourceColor(context, android.R.color.system_tertiary_light);
                    long onTertiary = Material3Calls.resourceColor(context, android.R.color.system_on_tertiary_light);
                    long tertiaryContainer = Material3Calls.resourceColor(context, android.R.color.system_tertiary_container_light);
                    long onTertiaryContainer = Material3Calls.resourceColor(context, android.R.color.system_on_tertiary_container_light);
                    long background = Material3Calls.resourceColor(context, android.R.color.system_background_light);
                    long onBackground = Material3Calls.resourceColor(context, android.R.color.system_on_background_light);
                    long surface = Material3Calls.resourceColor(context, android.R.color.system_surface_light);
                    long onSurface = Material3Calls.resourceColor(context, android.R.color.system_on_surface_light);
                    long surfaceVariant = Material3Calls.resourceColor(context, android.R.color.system_surface_variant_light);
                    long onSurfaceVariant = Material3Calls.resourceColor(context, android.R.color.system_on_surface_variant_light);
                    // The inverse surface pair reads the dark surface resources, the mirror of the
                    // dark branch.
                    long inverseSurface = Material3Calls.resourceColor(context, android.R.color.system_surface_dark);
                    long inverseOnSurface = Material3Calls.resourceColor(context, android.R.color.system_on_surface_dark);
                    long outline = Material3Calls.resourceColor(context, android.R.color.system_outline_light);
                    long outlineVariant = Material3Calls.resourceColor(context, android.R.color.system_outline_variant_light);
                    // These surface bright, dim and container resources exist only from API 34,
                    // the same as their dark counterparts.
                    long surfaceBright = Material3Calls.resourceColor(context, android.R.color.system_surface_bright_light);
                    long surfaceDim = Material3Calls.resourceColor(context, android.R.color.system_surface_dim_light);
                    long surfaceContainer = Material3Calls.resourceColor(context, android.R.color.system_surface_container_light);
                    long surfaceContainerHigh = Material3Calls.resourceColor(context, android.R.color.system_surface_container_high_light);
                    long surfaceContainerHighest = Material3Calls.resourceColor(context, android.R.color.system_surface_container_highest_light);
                    long surfaceContainerLow = Material3Calls.resourceColor(context, android.R.color.system_surface_container_low_light);
                    long surfaceContainerLowest = Material3Calls.resourceColor(context, android.R.color.system_surface_container_lowest_light);
                    // Same positional layout as the dark API 34 call, but built with lightColorScheme.
                    colorScheme = ComposeBridgesKt.lightColorScheme(331350016, 0, primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
                            secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary,
                            tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface,
                            surfaceVariant, onSurfaceVariant,
                            Material3Calls.resourceColor(context, android.R.color.system_primary_light), inverseSurface,
                            inverseOnSurface, outline, outlineVariant, 0L, surfaceBright, surfaceContainer,
                            surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow,
                            surfaceContainerLowest, surfaceDim,
                            Material3Calls.resourceColor(context, android.R.color.system_primary_fixed),
                            Material3Calls.resourceColor(context, android.R.color.system_primary_fixed_dim),
                            Material3Calls.resourceColor(context, android.R.color.system_on_primary_fixed),
                            Material3Calls.resourceColor(context, android.R.color.system_on_primary_fixed_variant),
                            Material3Calls.resourceColor(context, android.R.color.system_secondary_fixed),
                            Material3Calls.resourceColor(context, android.R.color.system_secondary_fixed_dim),
                            Material3Calls.resourceColor(context, android.R.color.system_on_secondary_fixed),
                            Material3Calls.resourceColor(context, android.R.color.system_on_secondary_fixed_variant),
                            Material3Calls.resourceColor(context, android.R.color.system_tertiary_fixed),
                            Material3Calls.resourceColor(context, android.R.color.system_tertiary_fixed_dim),
                            Material3Calls.resourceColor(context, android.R.color.system_on_tertiary_fixed),
                            Material3Calls.resourceColor(context, android.R.color.system_on_tertiary_fixed_variant));
                } else {
                    // older versions: build the scheme from the dynamic palette
                    TonalPalette palette = Material3Calls.dynamicTonalPalette(context);
                    // Light roles reverse the tone choice of the dark palette branch. primary is
                    // tone 40, onPrimary 100, primaryContainer 90 and onPrimaryContainer 10.
                    // inversePrimary is tone 80, the dark primary tone.
                    long primary = ComposeBridgesKt.primary40(palette);
                    long onPrimary = ComposeBridgesKt.primary100(palette);
                    long primaryContainer = ComposeBridgesKt.primary90(palette);
                    long onPrimaryContainer = ComposeBridgesKt.primary10(palette);
                    long inversePrimary = ComposeBridgesKt.primary80(palette);
                    long secondary = ComposeBridgesKt.secondary40(palette);
                    long onSecondary = ComposeBridgesKt.secondary100(palette);
                    long secondaryContainer = ComposeBridgesKt.secondary90(palette);
                    long onSecondaryContainer = ComposeBridgesKt.secondary10(palette);
                    long tertiary = ComposeBridgesKt.tertiary40(palette);
                    long onTertiary = ComposeBridgesKt.tertiary100(palette);
                    long tertiaryContainer = ComposeBridgesKt.tertiary90(palette);
                    long onTertiaryContainer = ComposeBridgesKt.tertiary10(palette);
                    // Tone 98 is reused for the surface slot and the surfaceBright slot, and
                    // onBackground, tone 10, is reused for onSurface.
                    long background = ComposeBridgesKt.neutralVariant98(palette);
                    long onBackground = ComposeBridgesKt.neutralVariant10(palette);
                    long surfaceVariant = ComposeBridgesKt.neutralVariant90(palette);
                    long onSurfaceVariant = ComposeBridgesKt.neutralVariant30(palette);
                    long inverseSurface = ComposeBridgesKt.neutralVariant20(palette);
                    long inverseOnSurface = ComposeBridgesKt.neutralVariant95(palette);
                    long outline = ComposeBridgesKt.neutralVariant50(palette);
                    long outlineVariant = ComposeBridgesKt.neutralVariant80(palette);
                    // Tone 0 goes into the scrim slot, the same tone the dark palette branch uses
                    // there.
                    long scrim = ComposeBridgesKt.neutralVariant0(palette);
                    // In the call below, surfaceContainer is tone 94, High 92, Highest reuses
                    // surfaceVariant (90), Low 96 and Lowest 100. The fixed-role slots take tones
                    // 90, 80, 10 and 30 of each accent palette, exactly as in the dark palette
                    // branch. Below API 34 the fixed colors are therefore identical for dark and
                    // light.
                    long surfaceDim = ComposeBridgesKt.neutralVariant87(palette);
                    // Argument order is positional and must match lightColorScheme. The scrim slot gets a
                    // palette value here, unlike the API 34 branch.
                    colorScheme = ComposeBridgesKt.lightColorScheme(62914560, 0, primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
                            secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary,
                            tertiaryContainer, onTertiaryContainer, background, onBackground, background, onBackground,
                            surfaceVariant, onSurfaceVariant, primary, inverseSurface, inverseOnSurface, outline,
                            outlineVariant, scrim, background, ComposeBridgesKt.neutralVariant94(palette), ComposeBridgesKt.neutralVariant92(palette), surfaceVariant, ComposeBridgesKt.neutralVariant96(palette),
                            ComposeBridgesKt.neutralVariant100(palette), surfaceDim, primaryContainer, inversePrimary, onPrimaryContainer, ComposeBridgesKt.primary30(palette),
                            secondaryContainer, ComposeBridgesKt.secondary80(palette), onSecondaryContainer, ComposeBridgesKt.secondary30(palette), tertiaryContainer,
                            ComposeBridgesKt.tertiary80(palette), onTertiaryContainer, ComposeBridgesKt.tertiary30(palette));
                }
                // Closes the group opened by startReplaceGroup(-1780912112) on every dynamic path.
                composer.endReplaceGroup();
            } else if (darkTheme) {
                // dynamicColor = false
                composer.startReplaceGroup(-195990554);
                // The group is opened and closed at once with its own key and does no composition
                // work. The scheme was already built in the static initializer.
                composer.endReplaceGroup();
                // The DarkScheme field is the one created in the static initializer, not rebuilt
                // here.
                colorScheme = DarkScheme;
            } else {
                // This branch uses a key distinct from the dark fallback and from the dynamic
                // group, keeping the three branches' groups apart.
                composer.startReplaceGroup(-195989529);
                composer.endReplaceGroup();
                colorScheme = DynamicColorTheme.LightScheme;
            }
            // The theme receives the chosen scheme, the shared typography from ThemeDefaults and
            // the caller's content cast to Function2. The second argument is null and the trailing
            // ints are passed as given.
            MaterialThemeKt.MaterialTheme(colorScheme, null, ThemeDefaults.Typography, (Function2) content, composer, 3456, 2);
        } else {
            // nothing changed, skip this group
            composer.skipToGroupEnd();
        }
        // Closes the group opened at the start of the method, on both the executed and skipped
        // paths.
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        // The restart lambda captures darkTheme and dynamicColor after default resolution, so a
        // recomposition replays the resolved values, not necessarily the ones the caller passed.
        if (recomposeScope != null) {
            // recompose with the same arguments
            recomposeScope.updateScope(new ThemeContentLambda(darkTheme, dynamicColor, content, changed));
        }
    }
}
