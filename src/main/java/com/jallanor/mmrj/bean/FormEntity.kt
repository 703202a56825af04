/*
 * Mutable form record that implements Serializable, so it can be written with Java serialization.
 */
package com.jallanor.mmrj.bean

import java.io.Serializable

class FormEntity(var id: String, var name: String, var bir: String, var marry: Boolean) :
    Serializable
