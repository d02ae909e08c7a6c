/*
 * Gives the generic type MyPath to the mapper when MyPathDeserializer parses a key.
 */
package com.meldatro.apps.badmintonboard.data

import com.divyanshu.draw.widget.MyPath
import com.fasterxml.jackson.core.type.TypeReference

class MyPathTypeReference() : TypeReference<MyPath>(){}
