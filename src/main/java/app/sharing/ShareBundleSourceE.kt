/*
 * Implements j_2.a_2 with the same forwarding: each call re-reads source.a() and passes it, with
 * content and flag, onward.
 */
package app.sharing

import android.os.Bundle
import com.facebook.internal.a_2
import com.facebook.internal.j_2
import q8.i_2
import r8.d_2

 class ShareBundleSourceE(
   private val source: a_2,
   private val content: d_2<*, *>,
   private val flag: Boolean
) : j_2.a_2 {

  override fun a(): Bundle? {
    return i_2.a(source.a(), content, flag)
  }

  override fun getParameters(): Bundle? {
    return n8.a_2.D(source.a(), content, flag)
  }
}
