/*
 * Declares a class with no members, state or behavior.
 */
package com.pelterio.ksgj.bean

class CircleBarBean
