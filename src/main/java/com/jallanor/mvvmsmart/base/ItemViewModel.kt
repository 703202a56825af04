package com.jallanor.mvvmsmart.base

/** Base of the small models bound to a single view or item rather than to a whole screen. */
open class ItemViewModel
