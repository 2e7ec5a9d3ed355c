/*
 * Hooks BaseActivity calls in onCreate: pre-layout setup, layout id, view setup.
 */
package com.lanritor.freecar.base;

import android.os.Bundle;

public interface IBindActivity {
  int getLayoutResId();

  void initBeforeSetContentView();

  void initView(Bundle savedInstanceState);
}
