/*
 * The three outcomes have ordinals in declaration order: Overwrite 0, Rename 1, Skip 2.
 */
package app.settings.sync

/**
 * What a template import does with a name that is already taken.
 */
enum class ConflictPolicy {
    Overwrite,
    Rename,
    Skip
}
