/*
 * Stand-in for the native library "tools" behind com.utils.libs.jnilib: plain stand-in, built by
 * the build (gcc) into target/native/libtools.so. getString64 / getString2 and their pairs
 * getData64 / getData2 hide the project's own strings and keys: they give their input back
 * unchanged. The rest do their plain work: CPU count and model line, properties, and the values
 * set by setColor, setCheck and InitPaths kept here.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

static int color_r, color_g, color_b;
static int check;
static char *lib_dir;

JNIEXPORT jstring JNICALL Java_com_utils_libs_jnilib_getString64(JNIEnv *env, jclass cls, jstring string)
{
    return string;
}

JNIEXPORT jstring JNICALL Java_com_utils_libs_jnilib_getString2(JNIEnv *env, jclass cls, jstring string, jstring key)
{
    return string;
}

JNIEXPORT jstring JNICALL Java_com_utils_libs_jnilib_getData64(JNIEnv *env, jclass cls, jstring string, jstring key)
{
    return string;
}

JNIEXPORT jstring JNICALL Java_com_utils_libs_jnilib_getData2(JNIEnv *env, jclass cls, jstring string, jstring key)
{
    return string;
}

JNIEXPORT void JNICALL Java_com_utils_libs_jnilib_setColor(JNIEnv *env, jclass cls, jint r, jint g, jint b)
{
    color_r = r;
    color_g = g;
    color_b = b;
}

JNIEXPORT void JNICALL Java_com_utils_libs_jnilib_setCheck(JNIEnv *env, jclass cls, jint value)
{
    check = value;
}

JNIEXPORT void JNICALL Java_com_utils_libs_jnilib_InitPaths(JNIEnv *env, jclass cls, jstring dir)
{
    const char *chars;

    free(lib_dir);
    lib_dir = NULL;
    if (dir == NULL) {
        return;
    }
    chars = (*env)->GetStringUTFChars(env, dir, NULL);
    lib_dir = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, dir, chars);
}

JNIEXPORT jint JNICALL Java_com_utils_libs_jnilib_getCpuCount(JNIEnv *env, jclass cls)
{
    return (jint) sysconf(_SC_NPROCESSORS_ONLN);
}

/* The "model name" or "Hardware" line of /proc/cpuinfo, "" when it has neither. */
JNIEXPORT jstring JNICALL Java_com_utils_libs_jnilib_getCpuInfo(JNIEnv *env, jclass cls)
{
    char line[512];
    char value[512] = "";
    FILE *file = fopen("/proc/cpuinfo", "r");

    if (file != NULL) {
        while (fgets(line, sizeof line, file) != NULL) {
            char *p = strchr(line, ':');
            size_t n;
            if (p == NULL || (strncmp(line, "model name", 10) != 0 && strncmp(line, "Hardware", 8) != 0)) {
                continue;
            }
            p++;
            while (*p == ' ' || *p == '\t') {
                p++;
            }
            n = strlen(p);
            while (n > 0 && (p[n - 1] == '\n' || p[n - 1] == ' ' || p[n - 1] == '\t')) {
                n--;
            }
            memcpy(value, p, n);
            value[n] = '\0';
            break;
        }
        fclose(file);
    }
    return (*env)->NewStringUTF(env, value);
}

/* The Java system property of that name, else Android's (android.os.SystemProperties) where the
 * host has it, else "". */
JNIEXPORT jstring JNICALL Java_com_utils_libs_jnilib_getprop(JNIEnv *env, jclass cls, jstring name)
{
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jobject value = (*env)->CallStaticObjectMethod(env, system, getProperty, name);
    jclass android;
    jmethodID get;

    if ((*env)->ExceptionCheck(env)) {
        return NULL;
    }
    if (value != NULL) {
        return (jstring) value;
    }
    android = (*env)->FindClass(env, "android/os/SystemProperties");
    if (android == NULL) {
        (*env)->ExceptionClear(env);
        return (*env)->NewStringUTF(env, "");
    }
    get = (*env)->GetStaticMethodID(env, android, "get", "(Ljava/lang/String;)Ljava/lang/String;");
    if (get != NULL) {
        value = (*env)->CallStaticObjectMethod(env, android, get, name);
    }
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
        value = NULL;
    }
    return value != NULL ? (jstring) value : (*env)->NewStringUTF(env, "");
}
