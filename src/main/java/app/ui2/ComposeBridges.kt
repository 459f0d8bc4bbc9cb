package app.ui2

// Java callers can't name library composables whose JVM names hold '-' (value-class parameters such as
// Color, Dp, TextUnit). Each function here takes plain values (Long for a Color or a TextUnit, Float for a
// Dp) and hands on to the library composable; the Java classes the callers name call these with a Composer.
