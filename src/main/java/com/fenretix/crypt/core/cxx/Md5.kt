/*
 * Declares one native method turning a plain string into a digest string.
 */
package com.fenretix.crypt.core.cxx

class Md5 {

    external fun digest(plainText: String) : String

}
