/*
 * Stand-in for the app's native library "get_secret_key" (loaded by utls/AppController).
 * The real library is not part of the sources. Each function returns its argument unchanged:
 * it hides nothing and decodes nothing.
 */
#include <jni.h>

static jstring same(JNIEnv *env, jobject self, jstring name) {
    (void) env;
    (void) self;
    return name;
}

JNIEXPORT jstring JNICALL Java_vn_com_welmenia_sctvonline_utls_AppController_stringSecretKeyJNI(JNIEnv *env, jobject self, jstring name) {
    return same(env, self, name);
}

JNIEXPORT jstring JNICALL Java_vn_com_welmenia_sctvonline_utls_AppController_stringSecretKeyChannelJNI(JNIEnv *env, jobject self, jstring name) {
    return same(env, self, name);
}

JNIEXPORT jstring JNICALL Java_vn_com_welmenia_sctvonline_utls_AppController_stringSecretKeyVodJNI(JNIEnv *env, jobject self, jstring name) {
    return same(env, self, name);
}
