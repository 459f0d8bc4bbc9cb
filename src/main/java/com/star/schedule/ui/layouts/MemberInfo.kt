package com.star.schedule.ui.layouts

/**
 * A team member's entry of the About page, loaded by name (app.dispatch.CoroutineTask kind 24).
 * The first commit reads no field of it and names no source it is loaded from.
 */
class MemberInfo
