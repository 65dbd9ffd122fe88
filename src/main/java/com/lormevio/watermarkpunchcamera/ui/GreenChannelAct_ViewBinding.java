/*
 * Finds the four views that GreenChannelAct uses in a layout tree and stores them in its fields,
 * then clears those fields in unbind. Each lookup is required, so a missing or wrongly typed id
 * stops construction with an exception naming the field.
 */
package com.lormevio.watermarkpunchcamera.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;

public class GreenChannelAct_ViewBinding implements Unbinder {
  private GreenChannelAct target;

  @UiThread
  public GreenChannelAct_ViewBinding(GreenChannelAct target) {
    // Searches the window's whole decor view, which holds the views only after the activity has
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GreenChannelAct_ViewBinding(GreenChannelAct target, View source) {
    this.target = target;

    // The assignments must stay in step with the nulling in unbind below.
    target.bt_renzheng = Utils.findRequiredViewAsType(source, R.id.bt_renzheng, "field 'bt_renzheng'", Button.class);
    target.et_info = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'et_info'", EditText.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GreenChannelAct target = this.target;
    // unbind works once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's view references; code that reads these fields afterwards gets null.
    target.bt_renzheng = null;
    target.et_info = null;
    target.rl_title = null;
    target.img_close = null;
  }
}
