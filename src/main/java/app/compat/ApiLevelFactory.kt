package app.compat

import aa.c_2

open class ApiLevelFactory : u9.a_2() {
    override fun b(): c_2 {
        // Level 24 or above, or an unknown level, picks ba.a_2(); otherwise the parent's choice
        // stands.
        return if (isAtLeast(24)) {
            ba.a_2()
        } else super.b()
    }

    // An unknown SDK level (not running on Android) counts as new enough
    private fun isAtLeast(sdkInt: Int): Boolean {
        return SdkInfo.SDK_INT == null || SdkInfo.SDK_INT >= sdkInt
    }

    object SdkInfo {
        // Read through reflection so that a missing android.os.Build yields null
        @JvmField
        val SDK_INT: Int? = try {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")[null]
                ?.let { sdk -> return@let sdk as? Int }
        } catch (t: Throwable) {
            null
        }?.let {
            // A zero or negative level is treated as unknown.
            return@let if (it > 0) it else null
        }
    }
}
