/*
 * Mutable holder of three friend strings, each non-null with a default, so readers need no null
 * checks.
 */
package com.jallanor.mmrj.bean

class TeacherInfo {
    var friendavatar: String = ""
    var friendcode: String = ""
    var friendcodeurl: String = ""
}
