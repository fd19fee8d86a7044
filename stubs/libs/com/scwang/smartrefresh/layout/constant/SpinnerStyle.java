// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh:SmartRefreshLayout 1.0.5): not served by the registry; only what this project calls.
package com.scwang.smartrefresh.layout.constant;

/** Order matches the srlClassicsSpinnerStyle enum values in res/values/attrs_smartrefresh.xml. */
public enum SpinnerStyle {
    Translate, Scale, FixedBehind
}
