// Stand-ins for DivKit's views (DivKit not served), named by app.compose2.visitViewTree: the containers are
// FrameLayouts, the others plain Views; they do nothing of their own.
package U8

import android.content.Context
import android.view.View
import android.widget.FrameLayout

open class I_2(context: Context) : FrameLayout(context)
open class m_2(context: Context) : FrameLayout(context)
open class o_2(context: Context) : FrameLayout(context)
open class v_2(context: Context) : FrameLayout(context)
open class z_2(context: Context) : FrameLayout(context)
open class A_2(context: Context) : FrameLayout(context)
open class F_2(context: Context) : FrameLayout(context)
open class G_2(context: Context) : FrameLayout(context)
open class p_2(context: Context) : FrameLayout(context)
open class l_2(context: Context) : p_2(context)
open class C_2(context: Context) : View(context)
open class n_2(context: Context) : View(context)
open class r_2(context: Context) : View(context)
open class u_2(context: Context) : View(context)
open class w_2(context: Context) : View(context)
open class D_2(context: Context) : View(context)
open class B_2(context: Context) : View(context)
open class H_2(context: Context) : p_2(context)
