package app.extras

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExtrasCopyTest {
  @Test fun copies() {
    val key = object : CreationExtras.Key<String> {}
    val source = MutableCreationExtras().apply { set(key, "a") }
    val copy = ExtrasCopy(source)
    source[key] = "b"
    assertEquals("a", copy[key])
  }
}
