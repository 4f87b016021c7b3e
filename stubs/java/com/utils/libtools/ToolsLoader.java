// Stand-in for the Activity base class of the "tools" library (com.utils.libtools.ToolsLoader):
// plain stand-in; the loading itself is com.utils.libtools.a.
package com.utils.libtools;

import android.app.Activity;

public class ToolsLoader extends Activity {
}
