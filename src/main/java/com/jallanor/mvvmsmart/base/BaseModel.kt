package com.jallanor.mvvmsmart.base

/** Base of the data sources (repositories) the view models read from. */
open class BaseModel
