/* native-lib: hands the wallpaper API's base URL to the Java side. BASE_URL is a build setting
 * (the Maven property api.base.url). */
#include <jni.h>

static jstring baseApi(JNIEnv *env) {
    return (*env)->NewStringUTF(env, BASE_URL);
}

JNIEXPORT jstring JNICALL
Java_com_sytedex_superheronew_Service_RestClient_getBaseAPIJNI(JNIEnv *env, jclass cls) {
    return baseApi(env);
}

JNIEXPORT jstring JNICALL
Java_com_sytedex_superheronew_Adapter_RecyclerViewAdapter_getBaseAPIJNI(JNIEnv *env, jclass cls) {
    return baseApi(env);
}
