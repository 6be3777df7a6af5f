/*
 * Empty class that exists only to carry the BindingBuildInfo annotation.
 */
package com.prisalor.maestrosmusic;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
