/* Stand-in for the engine's library: logs what CommonAction hands back. */
#include <jni.h>

JNIEXPORT void JNICALL Java_org_cocos2dx_javascript_CommonAction_nativeCallback(JNIEnv *env, jclass cls, jstring str) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "nativeCallback"), str);
}
