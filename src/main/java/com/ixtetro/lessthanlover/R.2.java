package com.ixtetro.lessthanlover;

public final class R
{

}
