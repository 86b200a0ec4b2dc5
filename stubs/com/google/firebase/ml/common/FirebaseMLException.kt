// Part of the Firebase ML model interpreter stand-in (see ../custom/FirebaseModelInterpreter.kt).
package com.google.firebase.ml.common

class FirebaseMLException(message: String) : Exception(message)
