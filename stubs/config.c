/*
 * Stand-in for the app's native library "config" (the real one hides the app's keys and server
 * address and can't be had here). Built by the pom with gcc into target/native/libconfig.so.
 * It answers from this machine's settings, read as Java system properties:
 *   rainbow.baseUrl  server address (default: the vendor-server stand-in on 127.0.0.1:8765)
 *   rainbow.apiKey, rainbow.viKey, rainbow.secretKey  (default empty)
 * The store key is always empty: no key is made for the purchase check.
 */
#include <jni.h>

static jstring property(JNIEnv *env, const char *name, const char *fallback) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get,
            (*env)->NewStringUTF(env, name), (*env)->NewStringUTF(env, fallback));
}

JNIEXPORT jstring JNICALL Java_ir_draneza_rainbowkeyboard_Config_getBaseURL(JNIEnv *env, jclass c) {
    return property(env, "rainbow.baseUrl", "http://127.0.0.1:8765/");
}

JNIEXPORT jstring JNICALL Java_ir_draneza_rainbowkeyboard_Config_getAPIKey(JNIEnv *env, jclass c) {
    return property(env, "rainbow.apiKey", "");
}

JNIEXPORT jstring JNICALL Java_ir_draneza_rainbowkeyboard_Config_getVIKey(JNIEnv *env, jclass c) {
    return property(env, "rainbow.viKey", "");
}

JNIEXPORT jstring JNICALL Java_ir_draneza_rainbowkeyboard_Config_getSecretKey(JNIEnv *env, jclass c) {
    return property(env, "rainbow.secretKey", "");
}

JNIEXPORT jstring JNICALL Java_ir_draneza_rainbowkeyboard_Config_getBazaarKey(JNIEnv *env, jclass c) {
    return (*env)->NewStringUTF(env, "");
}
