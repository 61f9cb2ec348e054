/* Stands in for the missing native library "ltu" (com.ixtetro.lover.utils.TokenUtil): initSdk keeps the
 * key and mode; createToken returns a token computed from key, mode, language and the current time:
 * 16 hex digits of FNV-1a 64 over "key|mode|language|seconds", then "." and the seconds.
 * Before initSdk it returns an empty string. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

static char *key;
static int mode;

JNIEXPORT void JNICALL Java_com_ixtetro_lover_utils_TokenUtil_initSdk(JNIEnv *env, jclass cls, jobject context, jstring jkey, jint jmode)
{
	const char *k = jkey ? (*env)->GetStringUTFChars(env, jkey, NULL) : "";
	free(key);
	key = strdup(k);
	if (jkey)
		(*env)->ReleaseStringUTFChars(env, jkey, k);
	mode = jmode;
}

JNIEXPORT jstring JNICALL Java_com_ixtetro_lover_utils_TokenUtil_createToken(JNIEnv *env, jclass cls, jobject context, jint language)
{
	char buf[64];
	unsigned long long h = 14695981039346656037ULL;
	long now = (long) time(NULL);
	char *s, *p;
	size_t n;

	if (!key)
		return (*env)->NewStringUTF(env, "");
	n = strlen(key) + 64;
	s = malloc(n);
	snprintf(s, n, "%s|%d|%d|%ld", key, mode, (int) language, now);
	for (p = s; *p; p++)
		h = (h ^ (unsigned char) *p) * 1099511628211ULL;
	free(s);
	snprintf(buf, sizeof buf, "%016llx.%ld", h, now);
	return (*env)->NewStringUTF(env, buf);
}
