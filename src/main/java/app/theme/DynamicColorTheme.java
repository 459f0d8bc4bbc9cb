package app.theme;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import g1.f_2;

import app.template.t0_2;

import app.ui2.d5_2;
import app.ui2.da_2;
import app.ui2.q0;
import app.ui2.r0;

import y0.o_2;
import y0.s1_2;
import y0.s_2;

public abstract class DynamicColorTheme {
    /**
     * Fallback schemes used when dynamicColor is false. They are built once in the static
     * initializer and shared by every call.
     */
    public static final q0 DarkScheme;
    public static final q0 LightScheme;

    static {
        // Only a few roles get brand tokens here. Every other role is passed as 0L, and the
        // trailing int arguments go to r0.c unchanged. The dark fallback uses the primary tokens.
        DarkScheme = r0.c(ColorTokens.PrimaryColor, 0L, 0L, 0L, 0L, ColorTokens.OnPrimaryColor, 0L, 0L, 0L,
                ColorTokens.PrimaryContainerColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                -546, 65535);
        // The light fallback is built with r0.f, the same builder as the dynamic light branches.
        // It uses the secondary tokens, not the primary ones.
        LightScheme = r0.f(ColorTokens.SecondaryColor, 0L, 0L, 0L, 0L, ColorTokens.OnSecondaryColor, 0L, 0L, 0L,
                ColorTokens.SecondaryContainerColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                -546, 65535);
    }

    /**
     * Applies a color scheme chosen from the dark/dynamic flags and the API level, then renders
     * content inside it. It then registers itself so it can recompose with the same arguments.
     */
    public static final void Content(boolean darkTheme, boolean dynamicColor,
            f_2 content, o_2 scope, int changed) {
        s_2 composer = (s_2) scope;
        composer.Z(835549303);
        // Forces extra bits into the change mask before the skip check. The original changed value
        // is still what gets stored for recomposition and tested below.
        int finalChanged = changed | 50;
        // Runs the body only when the composer reports that the inputs may have changed. Otherwise
        // the whole group is skipped below.
        if (composer.N(finalChanged & 1, (finalChanged & 147) != 146)) {
            composer.S();
            // If bit 0 of changed is set and the composer does not report x(), the caller-supplied
            // flags are kept. In every other case both parameters are overwritten.
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
            } else {
                // Configuration.uiMode masked with 48 is the night-mode field, and 32 means night
                // mode is on. For example, a uiMode of 0x21 gives 0x20, so the dark theme is used.
                darkTheme = (((Configuration) composer.j(t0_2.a)).uiMode & 48) == 32;
                // On this path dynamic color is always turned on, whatever the caller passed.
                dynamicColor = true;
            }
            // Closes the defaults group opened by S(). It must come before any scheme selection.
            composer.q();
            q0 colorScheme;
            if (dynamicColor) {
                // Each branch opens its own group with a distinct key and closes it with p(false).
                // The three groups must stay balanced.
                composer.X(-1780912112);
                // The context comes from the composition and is used to resolve the system color
                // resources.
                Context context = (Context) composer.j(t0_2.b);
                if (darkTheme) {
                    // The system color role resources read in this branch, including the fixed and
                    // surface container roles, exist only from API 34. Lower levels use the
                    // palette branch instead.
                    if (Build.VERSION.SDK_INT >= 34) {
                        // read every color role straight from the system resources
                        long primary = u0.t0_2.s(context, android.R.color.system_primary_dark);
                        long onPrimary = u0.t0_2.s(context, android.R.color.system_on_primary_dark);
                        long primaryContainer = u0.t0_2.s(context, android.R.color.system_primary_container_dark);
                        long onPrimaryContainer = u0.t0_2.s(context, android.R.color.system_on_primary_container_dark);
                        // The inverse primary of a dark scheme is the light primary.
                        long inversePrimary = u0.t0_2.s(context, android.R.color.system_primary_light);
                        long secondary = u0.t0_2.s(context, android.R.color.system_secondary_dark);
                        long onSecondary = u0.t0_2.s(context, android.R.color.system_on_secondary_dark);
                        long secondaryContainer = u0.t0_2.s(context, android.R.color.system_secondary_container_dark);
                        long onSecondaryContainer = u0.t0_2.s(context, android.R.color.system_on_secondary_container_dark);
                        long tertiary = u0.t0_2.s(context, android.R.color.system_tertiary_dark);
                        long onTertiary = u0.t0_2.s(context, android.R.color.system_on_tertiary_dark);
                        long tertiaryContainer = u0.t0_2.s(context, android.R.color.system_tertiary_container_dark);
                        long onTertiaryContainer = u0.t0_2.s(context, android.R.color.system_on_tertiary_container_dark);
                        long background = u0.t0_2.s(context, android.R.color.system_background_dark);
                        long onBackground = u0.t0_2.s(context, android.R.color.system_on_background_dark);
                        long surface = u0.t0_2.s(context, android.R.color.system_surface_dark);
                        long onSurface = u0.t0_2.s(context, android.R.color.system_on_surface_dark);
                        long surfaceVariant = u0.t0_2.s(context, android.R.color.system_surface_variant_dark);
                        long onSurfaceVariant = u0.t0_2.s(context, android.R.color.system_on_surface_variant_dark);
                        // The inverse surface roles of a dark scheme come from the light
                        // resources.
                        long inverseSurface = u0.t0_2.s(context, android.R.color.system_surface_light);
                        long inverseOnSurface = u0.t0_2.s(context, android.R.color.system_on_surface_light);
                        long outline = u0.t0_2.s(context, android.R.color.system_outline_dark);
                        long outlineVariant = u0.t0_2.s(context, android.R.color.system_outline_variant_dark);
                        long surfaceBright = u0.t0_2.s(context, android.R.color.system_surface_bright_dark);
                        long surfaceDim = u0.t0_2.s(context, android.R.color.system_surface_dim_dark);
                        long surfaceContainer = u0.t0_2.s(context, android.R.color.system_surface_container_dark);
                        long surfaceContainerHigh = u0.t0_2.s(context, android.R.color.system_surface_container_high_dark);
                        long surfaceContainerHighest = u0.t0_2.s(context, android.R.color.system_surface_container_highest_dark);
                        long surfaceContainerLow = u0.t0_2.s(context, android.R.color.system_surface_container_low_dark);
                        long surfaceContainerLowest = u0.t0_2.s(context, android.R.color.system_surface_container_lowest_dark);
                        // Argument order is positional and must match r0.c exactly. The twentieth
                        // color repeats primary, and the scrim slot is 0L.
                        colorScheme = r0.c(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
                                secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary,
                                tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface,
                                surfaceVariant, onSurfaceVariant,
                                u0.t0_2.s(context, android.R.color.system_primary_dark), inverseSurface,
                                inverseOnSurface, outline, outlineVariant, 0L, surfaceBright, surfaceContainer,
                                surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow,
                                surfaceContainerLowest, surfaceDim,
                                u0.t0_2.s(context, android.R.color.system_primary_fixed),
                                u0.t0_2.s(context, android.R.color.system_primary_fixed_dim),
                                u0.t0_2.s(context, android.R.color.system_on_primary_fixed),
                                u0.t0_2.s(context, android.R.color.system_on_primary_fixed_variant),
                                u0.t0_2.s(context, android.R.color.system_secondary_fixed),
                                u0.t0_2.s(context, android.R.color.system_secondary_fixed_dim),
                                u0.t0_2.s(context, android.R.color.system_on_secondary_fixed),
                                u0.t0_2.s(context, android.R.color.system_on_secondary_fixed_variant),
                                u0.t0_2.s(context, android.R.color.system_tertiary_fixed),
                                u0.t0_2.s(context, android.R.color.system_tertiary_fixed_dim),
                                u0.t0_2.s(context, android.R.color.system_on_tertiary_fixed),
                                u0.t0_2.s(context, android.R.color.system_on_tertiary_fixed_variant), 331350016, 0);
                    } else {
                        // older versions: build the scheme from the dynamic palette
                        da_2 palette = u0.t0_2.r(context);
                        // The palette fields are mapped to roles by position. The dark mapping
                        // uses different fields from the light mapping below, so the two cannot be
                        // swapped.
                        long primary = palette.x;
                        long onPrimary = palette.A;
                        long primaryContainer = palette.z;
                        long onPrimaryContainer = palette.w;
                        long inversePrimary = palette.y;
                        long secondary = palette.E;
                        long onSecondary = palette.H;
                        long secondaryContainer = palette.G;
                        long onSecondaryContainer = palette.D;
                        long tertiary = palette.L;
                        long onTertiary = palette.O;
                        long tertiaryContainer = palette.N;
                        long onTertiaryContainer = palette.K;
                        long background = palette.s;
                        long onBackground = palette.g;
                        long surfaceVariant = palette.l;
                        // Background and onBackground are reused for the surface and onSurface
                        // slots. The trailing int differs from the API 34 call because the
                        // argument sets differ.
                        colorScheme = r0.c(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
                                secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary,
                                tertiaryContainer, onTertiaryContainer, background, onBackground, background,
                                onBackground, surfaceVariant, palette.i, primary, onBackground, palette.o, palette.j,
                                surfaceVariant, palette.u, palette.m, palette.q, palette.p, palette.n, palette.r,
                                palette.t, background, onPrimaryContainer, primary, palette.B, primaryContainer,
                                onSecondaryContainer, secondary, palette.I, secondaryContainer, onTertiaryContainer,
                                tertiary, palette.P, tertiaryContainer, 62914560, 0);
                    }
                } else if (Build.VERSION.SDK_INT >= 34) {
                    // read every color role straight from the system resources
                    long primary = u0.t0_2.s(context, android.R.color.system_primary_light);
                    long onPrimary = u0.t0_2.s(context, android.R.color.system_on_primary_light);
                    long primaryContainer = u0.t0_2.s(context, android.R.color.system_primary_container_light);
                    long onPrimaryContainer = u0.t0_2.s(context, android.R.color.system_on_primary_container_light);
                    // The inverse primary of a light scheme is the dark primary.
                    long inversePrimary = u0.t0_2.s(context, android.R.color.system_primary_dark);
                    long secondary = u0.t0_2.s(context, android.R.color.system_secondary_light);
                    long onSecondary = u0.t0_2.s(context, android.R.color.system_on_secondary_light);
                    long secondaryContainer = u0.t0_2.s(context, android.R.color.system_secondary_container_light);
                    long onSecondaryContainer = u0.t0_2.s(context, android.R.color.system_on_secondary_container_light);
                    long tertiary = u0.t0_2.s(context, android.R.color.system_tertiary_light);
                    long onTertiary = u0.t0_2.s(context, android.R.color.system_on_tertiary_light);
                    long tertiaryContainer = u0.t0_2.s(context, android.R.color.system_tertiary_container_light);
                    long onTertiaryContainer = u0.t0_2.s(context, android.R.color.system_on_tertiary_container_light);
                    long background = u0.t0_2.s(context, android.R.color.system_background_light);
                    long onBackground = u0.t0_2.s(context, android.R.color.system_on_background_light);
                    long surface = u0.t0_2.s(context, android.R.color.system_surface_light);
                    long onSurface = u0.t0_2.s(context, android.R.color.system_on_surface_light);
                    long surfaceVariant = u0.t0_2.s(context, android.R.color.system_surface_variant_light);
                    long onSurfaceVariant = u0.t0_2.s(context, android.R.color.system_on_surface_variant_light);
                    // The inverse surface roles of a light scheme come from the dark resources.
                    long inverseSurface = u0.t0_2.s(context, android.R.color.system_surface_dark);
                    long inverseOnSurface = u0.t0_2.s(context, android.R.color.system_on_surface_dark);
                    long outline = u0.t0_2.s(context, android.R.color.system_outline_light);
                    long outlineVariant = u0.t0_2.s(context, android.R.color.system_outline_variant_light);
                    long surfaceBright = u0.t0_2.s(context, android.R.color.system_surface_bright_light);
                    long surfaceDim = u0.t0_2.s(context, android.R.color.system_surface_dim_light);
                    long surfaceContainer = u0.t0_2.s(context, android.R.color.system_surface_container_light);
                    long surfaceContainerHigh = u0.t0_2.s(context, android.R.color.system_surface_container_high_light);
                    long surfaceContainerHighest = u0.t0_2.s(context, android.R.color.system_surface_container_highest_light);
                    long surfaceContainerLow = u0.t0_2.s(context, android.R.color.system_surface_container_low_light);
                    long surfaceContainerLowest = u0.t0_2.s(context, android.R.color.system_surface_container_lowest_light);
                    // Same positional layout as the dark API 34 call, but built with r0.f.
                    colorScheme = r0.f(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
                            secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary,
                            tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface,
                            surfaceVariant, onSurfaceVariant,
                            u0.t0_2.s(context, android.R.color.system_primary_light), inverseSurface,
                            inverseOnSurface, outline, outlineVariant, 0L, surfaceBright, surfaceContainer,
                            surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow,
                            surfaceContainerLowest, surfaceDim,
                            u0.t0_2.s(context, android.R.color.system_primary_fixed),
                            u0.t0_2.s(context, android.R.color.system_primary_fixed_dim),
                            u0.t0_2.s(context, android.R.color.system_on_primary_fixed),
                            u0.t0_2.s(context, android.R.color.system_on_primary_fixed_variant),
                            u0.t0_2.s(context, android.R.color.system_secondary_fixed),
                            u0.t0_2.s(context, android.R.color.system_secondary_fixed_dim),
                            u0.t0_2.s(context, android.R.color.system_on_secondary_fixed),
                            u0.t0_2.s(context, android.R.color.system_on_secondary_fixed_variant),
                            u0.t0_2.s(context, android.R.color.system_tertiary_fixed),
                            u0.t0_2.s(context, android.R.color.system_tertiary_fixed_dim),
                            u0.t0_2.s(context, android.R.color.system_on_tertiary_fixed),
                            u0.t0_2.s(context, android.R.color.system_on_tertiary_fixed_variant), 331350016, 0);
                } else {
                    // older versions: build the scheme from the dynamic palette
                    da_2 palette = u0.t0_2.r(context);
                    long primary = palette.y;
                    long onPrimary = palette.v;
                    long primaryContainer = palette.w;
                    long onPrimaryContainer = palette.B;
                    long inversePrimary = palette.x;
                    long secondary = palette.F;
                    long onSecondary = palette.C;
                    long secondaryContainer = palette.D;
                    long onSecondaryContainer = palette.I;
                    long tertiary = palette.M;
                    long onTertiary = palette.J;
                    long tertiaryContainer = palette.K;
                    long onTertiaryContainer = palette.P;
                    // In this light palette mapping, surface reuses background and
                    // surfaceContainerHigh reuses surfaceVariant. The fixed roles reuse the
                    // container and inverse colors.
                    long background = palette.b;
                    long onBackground = palette.r;
                    long surfaceVariant = palette.g;
                    long onSurfaceVariant = palette.l;
                    long inverseSurface = palette.o;
                    long inverseOnSurface = palette.d;
                    long outline = palette.k;
                    long outlineVariant = palette.i;
                    long scrim = palette.u;
                    long surfaceDim = palette.h;
                    // Argument order is positional and must match r0.f. The scrim slot gets a
                    // palette value here, unlike the API 34 branch.
                    colorScheme = r0.f(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
                            secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary,
                            tertiaryContainer, onTertiaryContainer, background, onBackground, background, onBackground,
                            surfaceVariant, onSurfaceVariant, primary, inverseSurface, inverseOnSurface, outline,
                            outlineVariant, scrim, background, palette.e, palette.f, surfaceVariant, palette.c,
                            palette.a, surfaceDim, primaryContainer, inversePrimary, onPrimaryContainer, palette.z,
                            secondaryContainer, palette.E, onSecondaryContainer, palette.G, tertiaryContainer,
                            palette.L, onTertiaryContainer, palette.N, 62914560, 0);
                }
                // Closes the group opened by X(-1780912112) on every dynamic path.
                composer.p(false);
            } else if (darkTheme) {
                // dynamicColor = false
                composer.X(-195990554);
                composer.p(false);
                // The fixed schemes need no context, so the group is closed before they are
                // assigned.
                colorScheme = DarkScheme;
            } else {
                composer.X(-195989529);
                composer.p(false);
                colorScheme = DynamicColorTheme.LightScheme;
            }
            // Renders content with the chosen scheme and the shared typography. The second
            // argument is null.
            d5_2.b(colorScheme, null, ThemeDefaults.Typography, content, composer, 3456);
        } else {
            // nothing changed, skip this group
            composer.Q();
        }
        // The recompose scope is null when there is nothing to restart. In that case no callback
        // is stored.
        s1_2 recomposeScope = composer.r();
        if (recomposeScope != null) {
            // recompose with the same arguments
            recomposeScope.d = new ThemeContentLambda(darkTheme, dynamicColor, content, changed);
        }
    }
}
