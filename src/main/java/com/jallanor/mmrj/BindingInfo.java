/*
 * Empty class that exists only to carry the BindingBuildInfo annotation.
 */
package com.jallanor.mmrj;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class BindingInfo {

}
